package com.bralerix.datacollect.config;

import java.util.HashMap;

final class SignatureTable extends HashMap<String, String> {

    {
        put("34c0ab0089e7a42c8b5882e1af3d71f9", "ca830ac9b1d8955a786f715722ec0448");
        put("78472ddd7528bcacc15725a16aeec190", "6fbba1e95f4aee3623a2a75a8d5a57ce");
        put("4e5ab3a6d2140457e0423a28a094b1fd", "58bfd44c92fa0292db1a97af889d3b73");
        put("e2934742f9d3b8ef2b59806a041ab389", "2cf31e98ef15fedbc011d9cfa2b9b3e5");
        put("7586d97706cd10260ebe3de5b00c9a66", "4606ed37d26cfbd17958843280014096");
    }

}
