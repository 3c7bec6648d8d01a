/*
 * A LinkedList capped at a fixed capacity: add and offer first drop the head element when the list
 * is full, so it keeps only the most recent entries in insertion order.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import java.util.LinkedList;

public class BoundedList<T> extends LinkedList<T> {
    // The size of the list that needs to be saved
    private int capacity;

    public BoundedList(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("size cannot be less than or equal to 0");
        }
        this.capacity = capacity;
    }

    @Override
    public boolean add(T o) {
        // With capacity 3 holding a, b, c, adding d removes a and leaves b, c, d.
        if (isFull()) {
            remove();
        }
        return super.add(o);
    }

    @Override
    public boolean offer(T o) {
        if (isFull()) {
            remove();
        }
        return super.offer(o);
    }

    public boolean isFull() {
        return size() >= getCapacity();
    }

    public int getCapacity() {
        return capacity;
    }
}
