/*
 * Eleven menu entry identifiers held as compile-time string constants, where each value equals its
 * own constant name, so stored or passed strings can be compared directly against them.
 */
package com.zendetia.fjalori.Utilities

class MenuItems {
    companion object {
        const val ALFABETI: String = "ALFABETI"
        const val FAVORITET: String = "FAVORITET"
        const val TESTET: String = "TESTET"
        const val PARAMETRAT: String = "PARAMETRAT"
        const val RRETH_APLIKACIONIT: String = "RRETH_APLIKACIONIT"
        const val KATEGORITE: String = "KATEGORITE"
        const val ILUSTRIME: String = "ILUSTRIME"
        const val GRAMATIKA: String = "GRAMATIKA"
        const val SHQIPTO_TEXT: String = "SHQIPTO_TEXT"
        const val SHPREHJA_E_DITES: String = "SHPREHJA_E_DITES"
        const val KERKO: String = "KERKO"
    }
}
