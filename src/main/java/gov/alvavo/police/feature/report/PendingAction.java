/*
 * Enum of three pending states, with NONE meaning nothing pending.
 */
package gov.alvavo.police.feature.report;

enum PendingAction
{
	SELECT_VIOLATION,
	CHOOSE_PHOTO,
	NONE
}
