/*
 * Holds one letter's id, text, image path and loaded drawable, all reassignable.
 */
package com.zendetia.fjalori.Model

import android.graphics.drawable.Drawable

class Alphabet(var letterID: Int, var letterText: String, var letterImagePath: String, var letterImage: Drawable)
