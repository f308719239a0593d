/*
 * Subclass of OrderDetailsAdapter with no members; the refund click handler skips adapters of this
 * type.
 */
package app.order.adapter;

public final class RefundProductItem extends OrderDetailsAdapter {
}
