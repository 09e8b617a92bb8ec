/*
 * Empty final class with no declared fields, methods or constructors.
 */
package gov.alvavo.police.component;

public final class ReservedB {

}
