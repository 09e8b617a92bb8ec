/*
 * Callbacks the report fragments make on their host activity, keyed by inform id.
 */
package gov.alvavo.police.feature.report;

interface ReportListener
{
	
	void onShowDetail(String informId);
	
	void onForward(String informId);
	
	void onDetailClosed();
}
