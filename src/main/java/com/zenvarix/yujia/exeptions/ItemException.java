/*
 * A network error exception that carries only a message.
 */
package com.zenvarix.yujia.exeptions;

import android.accounts.NetworkErrorException;

public class ItemException extends NetworkErrorException {
    public ItemException(String s) {
        super(s);
    }
}
