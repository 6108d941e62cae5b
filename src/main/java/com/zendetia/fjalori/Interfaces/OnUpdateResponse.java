/*
 * Single callback that carries one boolean, named webResponse.
 */
package com.zendetia.fjalori.Interfaces;

public interface OnUpdateResponse {
    public void onResponse(boolean webResponse);
}
