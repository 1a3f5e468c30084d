package app.chat

/**
 * Billing stand-in: no payment service can be reached, so an order for a product is recorded with
 * the first offered pay type and stays unpaid. Only setPaid (a test's own call) marks it paid,
 * which runs the caller's completion.
 */
object PayManager {
    class Order(val id: Int, val productId: Int, val payType: String?) {
        var paid = false
            internal set
    }

    private val completions = mutableMapOf<Int, () -> Unit>()
    val orders = mutableListOf<Order>()

    fun choosePayType(productId: Int, payTypes: List<String>?, onPaid: () -> Unit) {
        val order = Order(orders.size + 1, productId, payTypes?.firstOrNull())
        orders.add(order)
        completions[order.id] = onPaid
    }

    fun setPaid(orderId: Int) {
        val order = orders.first { it.id == orderId }
        order.paid = true
        completions.remove(orderId)?.invoke()
    }
}
