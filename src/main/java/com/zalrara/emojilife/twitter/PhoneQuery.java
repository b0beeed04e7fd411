/*
 * Column projection for reading contact phone numbers and their primary flag.
 */
package com.zalrara.emojilife.twitter;

import android.provider.ContactsContract.CommonDataKinds.Phone;

interface PhoneQuery
{
    String[] PROJECTION = { Phone.NUMBER, Phone.IS_PRIMARY };
}
