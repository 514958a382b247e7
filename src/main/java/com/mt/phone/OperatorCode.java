package com.mt.phone;

/** China Mobile, China Unicom, China Telecom. */
public enum OperatorCode {
    CMCC, CUCC, CTCC
}
