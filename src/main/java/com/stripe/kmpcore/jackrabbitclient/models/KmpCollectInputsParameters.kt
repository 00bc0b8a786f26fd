/*
 * Holds the ordered list of inputs that one collect-inputs request asks for.
 */
package com.stripe.kmpcore.jackrabbitclient.models

data class KmpCollectInputsParameters(
    val inputs: List<Input>,
)
