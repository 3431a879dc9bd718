package com.alnolor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    /** Login, register and password reset ask for a code only for a valid mobile number. */
    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(StringUtils.isMobileNumber("13800138000"));
        assertTrue(StringUtils.isMobileNumber("19912345678"));
        assertFalse(StringUtils.isMobileNumber("12800138000"));
        assertFalse(StringUtils.isMobileNumber("1380013800"));
        assertFalse(StringUtils.isMobileNumber("138001380001"));
        assertFalse(StringUtils.isMobileNumber("1380013800a"));
        assertFalse(StringUtils.isMobileNumber(" 13800138000"));
        assertFalse(StringUtils.isMobileNumber(null));
    }

    /** Contacts upload keeps numbers that pass isPhoneNumber after ContactsReader cleans them. */
    @Test
    public void contactNumbersAreCleanedThenCheckedAsMobileOrLandline() {
        assertTrue(StringUtils.isPhoneNumber(ContactsReader.normalize("+86 138-0013-8000")));
        assertTrue(StringUtils.isPhoneNumber(ContactsReader.normalize("8613800138000")));
        assertTrue(StringUtils.isPhoneNumber(ContactsReader.normalize("010-12345678")));
        assertFalse(StringUtils.isPhoneNumber(ContactsReader.normalize("10086")));
        assertFalse(StringUtils.isPhoneNumber(ContactsReader.normalize("12345678901")));
        assertFalse(StringUtils.isPhoneNumber(""));
    }
}
