package com.android.tbding.module.product.model

import app.core.tbding.base.Placeholder

/**
 * orderId is nullable, so a response without an order id still maps here.
 */
data class AddOrderModel(var orderId: Long?) : Placeholder
