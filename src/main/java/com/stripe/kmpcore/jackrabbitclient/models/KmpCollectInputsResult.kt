/*
 * Represents how a collect-inputs request ends: success with one result per input, in input order,
 * or failure with a terminal exception that pairs an error code with a message.
 */
package com.stripe.kmpcore.jackrabbitclient.models

import com.stripe.stripeterminal.external.models.TerminalErrorCode

sealed class KmpCollectInputsResult

data class KmpCollectInputsResultSuccess(
    val results: List<InputResult>,
) : KmpCollectInputsResult()

data class KmpCollectInputsResultFailure(
    val exception: KmpTerminalException,
) : KmpCollectInputsResult()

/**
 * A terminal error: its code, and a message for people.
 */
data class KmpTerminalException(
    val errorCode: TerminalErrorCode,
    override val message: String,
) : Exception(message)
