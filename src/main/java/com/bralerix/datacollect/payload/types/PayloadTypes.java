package com.bralerix.datacollect.payload.types;

public enum PayloadTypes {
    META, AD, OPERATE, WORD, ERROR
}
