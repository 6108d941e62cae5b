/*
 * Click callback that receives the clicked position and that item's view.
 */
package com.zendetia.fjalori.Interfaces;

import android.view.View;

public interface OnItemClickLIstener {
    void onClick(int position, View sentenceItem);
}
