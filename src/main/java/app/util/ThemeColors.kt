/*
 * Holds three hex colour strings in a companion object and returns each through its own getter;
 * every value is set where it is declared and then set again in the init block.
 */
package app.util

import java.text.DecimalFormat

class ThemeColors {

    companion object Colors {

        private var blueHex: String = "#1993FA"
        private var redHex: String = "#FF3F3F"
        private var greenHex: String = "#1FB088"

        init {
            blueHex = "#1993FA"
            redHex = "#FF3F3F"
            greenHex = "#1FB088"
        }

        private val decFormat = DecimalFormat("0.00")

        fun getGreen(): String {
            return greenHex
        }

        fun getRed(): String {
            return redHex
        }

        fun getBlue(): String {
            return blueHex
        }
    }
}
