package com.app.common.event;

/**
 * Posted when a payment screen closes after a successful payment; only its type carries meaning.
 */
public class PayCloseEvent {
}
