/*
 * Empty marker class: the event's type alone carries its meaning.
 */
package com.melmera.campuswashingbusiness.constants;

public class Events {

    /**
     * 登录之后发送的event
     */
    public static class ChangeLoginEvent{

    }
}
