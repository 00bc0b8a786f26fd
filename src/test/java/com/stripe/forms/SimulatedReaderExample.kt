/*
 * Builds a six-input form, picks a simulated outcome from the command line and prints each input
 * result on its own line, or the failure as a whole. A first argument of timeout asks for a
 * timeout. Anything else, including no arguments at all, asks for success with the skip behavior
 * named by the second argument.
 */
package com.stripe.forms

import com.stripe.kmpcore.jackrabbitclient.models.EmailInput
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResultSuccess
import com.stripe.kmpcore.jackrabbitclient.models.NumericInput
import com.stripe.kmpcore.jackrabbitclient.models.PhoneInput
import com.stripe.kmpcore.jackrabbitclient.models.SelectionInput
import com.stripe.kmpcore.jackrabbitclient.models.SignatureInput
import com.stripe.kmpcore.jackrabbitclient.models.SignatureResult
import com.stripe.kmpcore.jackrabbitclient.models.TextInput
import com.stripe.kmpcore.jackrabbitclient.models.Toggle
import com.stripe.kmpcore.jackrabbitclient.models.ToggleValue

/**
 * Runs one simulated collection of a six-input form and prints what comes back.
 * Arguments: `timeout` or `succeeded`, then `none` or `all` for the skip behavior.
 */
fun main(args: Array<String>) {
    // The second word is uppercased before valueOf, so none, All and ALL all work. A word that is
    // neither makes valueOf throw IllegalArgumentException. With timeout, the second word is
    // ignored.
    val outcome =
        when (args.getOrNull(0)) {
            "timeout" -> KmpSimulatedCollectInputsResult.KmpSimulatedCollectInputsResultTimeout
            else ->
                KmpSimulatedCollectInputsResult.KmpSimulatedCollectInputsResultSucceeded(
                    KmpSimulatedCollectInputsSkipBehavior.valueOf(args.getOrElse(1) { "none" }.uppercase()),
                )
        }
    // Email and signature are required; with all, the other four come back skipped with null
    // values.
    val inputs =
        listOf(
            EmailInput(required = true, toggles = listOf(Toggle(ToggleValue.ENABLED))),
            NumericInput(required = false, toggles = emptyList()),
            PhoneInput(required = false, toggles = listOf(Toggle(ToggleValue.DISABLED))),
            SelectionInput(listOf("Small", "Medium", "Large"), required = false, toggles = emptyList()),
            SignatureInput(required = true, toggles = emptyList()),
            TextInput(
                required = false,
                toggles = listOf(Toggle(ToggleValue.ENABLED), Toggle(ToggleValue.DISABLED)),
            ),
        )
    val result =
        DefaultSimulatedReaderResultMaker.create()
            .makeCollectInputsResult(KmpCollectInputsParameters(inputs), outcome)
    if (result is KmpCollectInputsResultSuccess) {
        // it.value is smart-cast to non-null inside the condition, and copy replaces only the
        // value, keeping skipped and toggles.
        result.results.forEach {
            // The signature is printed as its length: the SVG is thousands of characters long.
            println(if (it is SignatureResult && it.value != null) it.copy(value = "<svg, ${it.value.length} chars>") else it)
        }
    } else {
        println(result)
    }
}
