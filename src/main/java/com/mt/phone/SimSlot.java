package com.mt.phone;

public enum SimSlot {
    SIM1(0), SIM2(1);

    final int index;

    SimSlot(int index) {
        this.index = index;
    }

    /** The slot at this index, or null when there is none. */
    static SimSlot of(long index) {
        return (index >= 0 && index < values().length) ? values()[(int) index] : null;
    }
}
