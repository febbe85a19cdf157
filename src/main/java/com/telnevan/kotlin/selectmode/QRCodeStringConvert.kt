/*
 * Converts the QR code response into the raw String that getCodeString parses as JSON.
 */
package com.telnevan.kotlin.selectmode

import com.telnevan.gaojijiao.okhttp.JsonConvert

class QRCodeStringConvert:JsonConvert<String>() {
}
