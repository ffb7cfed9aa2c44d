package com.king.sysclearning.platform.app;

import static org.junit.Assert.assertEquals;

import com.king.sysclearning.platform.person.entity.PersonUserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Session;

@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {

    @Test
    public void accountLoginKeepsTheSeededUser() {
        PersonUserEntity user = Session.loginAs("student01", "123456");
        assertEquals("26", user.getUserType());
    }
}
