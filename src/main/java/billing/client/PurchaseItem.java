/*
 * Declares an empty final class with no fields or methods of its own.
 */
package billing.client;

public final class PurchaseItem {
}
