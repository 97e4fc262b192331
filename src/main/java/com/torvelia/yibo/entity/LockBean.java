/*
 * Carries three values, Num and ErrMsg as strings and LockType as an int, through plain accessors
 * with no logic.
 */
package com.torvelia.yibo.entity;

public class LockBean {

    private String Num;
    /**
     * Primitive int, so an unset lock type reads as 0.
     */
    private int LockType;
    private String ErrMsg;

    public int getLockType() {
        return LockType;
    }

    public void setLockType(int lockType) {
        LockType = lockType;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }
}
