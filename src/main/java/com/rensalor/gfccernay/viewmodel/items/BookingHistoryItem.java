/*
 * An empty list-item class that holds no state and defines no behaviour.
 */
package com.rensalor.gfccernay.viewmodel.items;

public class BookingHistoryItem {
}
