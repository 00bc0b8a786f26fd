/*
 * Lists the terminal error codes that collect-inputs failures report.
 */
package com.stripe.stripeterminal.external.models

enum class TerminalErrorCode {
    READER_COMMUNICATION_ERROR,
    COLLECT_INPUTS_TIMED_OUT,
}
