/*
 * Wraps a nullable order id in a data class implementing Placeholder.
 */
package com.android.tbding.module.product.model

import app.lifecycle.Placeholder

data class AddOrderModel(var orderId: Long?) : Placeholder
