/*
 * Checks DefaultSimulatedReaderResultMaker end to end against a fixed six-input form that mixes
 * required and optional inputs, with toggles on the first two. Each test builds parameters from a
 * list of inputs, asks for one simulated outcome and compares the whole KmpCollectInputsResult by
 * equality. Results must therefore match in order, kind, skipped flag, value, selection options
 * and toggle outcomes. Validation failures are expected to win over whichever outcome is asked
 * for.
 */
package com.stripe.forms

import com.stripe.kmpcore.jackrabbitclient.models.EmailInput
import com.stripe.kmpcore.jackrabbitclient.models.EmailResult
import com.stripe.kmpcore.jackrabbitclient.models.Input
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResultFailure
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResultSuccess
import com.stripe.kmpcore.jackrabbitclient.models.KmpTerminalException
import com.stripe.kmpcore.jackrabbitclient.models.NumericInput
import com.stripe.kmpcore.jackrabbitclient.models.NumericResult
import com.stripe.kmpcore.jackrabbitclient.models.PhoneInput
import com.stripe.kmpcore.jackrabbitclient.models.PhoneResult
import com.stripe.kmpcore.jackrabbitclient.models.SelectionInput
import com.stripe.kmpcore.jackrabbitclient.models.SelectionResult
import com.stripe.kmpcore.jackrabbitclient.models.SignatureInput
import com.stripe.kmpcore.jackrabbitclient.models.SignatureResult
import com.stripe.kmpcore.jackrabbitclient.models.TextInput
import com.stripe.kmpcore.jackrabbitclient.models.TextResult
import com.stripe.kmpcore.jackrabbitclient.models.Toggle
import com.stripe.kmpcore.jackrabbitclient.models.ToggleResult
import com.stripe.kmpcore.jackrabbitclient.models.ToggleValue
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DefaultSimulatedReaderResultMakerTest {
    /**
     * Built through the same create() factory that SimulatedReaderExample uses.
     */
    private val maker = DefaultSimulatedReaderResultMaker.create()

    private val toggles = listOf(Toggle(ToggleValue.ENABLED), Toggle(ToggleValue.DISABLED))

    /**
     * These take indices 0 to 5. Numeric and Text are the only required inputs, so under skip ALL
     * only they keep values. The options a, b, c give the selection the value a and the options
     * string a, b, c.
     */
    private val inputs =
        listOf(
            EmailInput(required = false, toggles = toggles),
            NumericInput(required = true, toggles = toggles),
            PhoneInput(required = false, toggles = emptyList()),
            SelectionInput(listOf("a", "b", "c"), required = false, toggles = emptyList()),
            SignatureInput(required = false, toggles = emptyList()),
            TextInput(required = true, toggles = emptyList()),
        )

    /**
     * Defaults to the six-input form; passing another list covers empty or invalid forms.
     */
    private fun make(
        outcome: KmpSimulatedCollectInputsResult,
        inputs: List<Input> = this.inputs,
    ): KmpCollectInputsResult = maker.makeCollectInputsResult(KmpCollectInputsParameters(inputs), outcome)

    private fun succeeded(skip: KmpSimulatedCollectInputsSkipBehavior) =
        KmpSimulatedCollectInputsResult.KmpSimulatedCollectInputsResultSucceeded(skip)

    /**
     * The toggle outcomes expected when toggles are not skipped: each mirrors its Toggle's
     * defaultValue, ENABLED then DISABLED.
     */
    private val given = listOf(ToggleResult.ENABLED, ToggleResult.DISABLED)

    @Test
    fun `success without skipping gives each input's default in order`() {
        assertEquals(
            KmpCollectInputsResultSuccess(
                listOf(
                    EmailResult(false, OptionalEmailDefaultValue, given),
                    NumericResult(false, OptionalNumericDefaultValue, given),
                    PhoneResult(false, OptionalPhoneDefaultValue, emptyList()),
                    SelectionResult(false, "a", "a, b, c", emptyList()),
                    SignatureResult(false, DefaultSimulatedReaderResultMaker.PREDEFINED_SVG, emptyList()),
                    TextResult(false, OptionalTextDefaultValue, emptyList()),
                ),
            ),
            make(succeeded(KmpSimulatedCollectInputsSkipBehavior.NONE)),
        )
        // An empty form still succeeds, with an empty result list rather than a failure.
        assertEquals(
            KmpCollectInputsResultSuccess(emptyList()),
            make(succeeded(KmpSimulatedCollectInputsSkipBehavior.NONE), emptyList()),
        )
    }

    @Test
    fun `skip all skips only the optional inputs`() {
        // Skipped inputs keep one outcome for each toggle, all SKIPPED. The email's two toggles
        // become two SKIPPED entries, while the required numeric input keeps ENABLED, DISABLED.
        val skippedToggles = listOf(ToggleResult.SKIPPED, ToggleResult.SKIPPED)
        assertEquals(
            KmpCollectInputsResultSuccess(
                listOf(
                    EmailResult(true, null, skippedToggles),
                    NumericResult(false, OptionalNumericDefaultValue, given),
                    PhoneResult(true, null, emptyList()),
                    SelectionResult(true, null, null, emptyList()),
                    SignatureResult(true, null, emptyList()),
                    TextResult(false, OptionalTextDefaultValue, emptyList()),
                ),
            ),
            make(succeeded(KmpSimulatedCollectInputsSkipBehavior.ALL)),
        )
    }

    @Test
    fun `timeout fails with the timed-out code`() {
        // The message is compared exactly, so any change to its wording breaks this test.
        assertEquals(
            KmpCollectInputsResultFailure(
                KmpTerminalException(TerminalErrorCode.COLLECT_INPUTS_TIMED_OUT, "collect inputs was timed out"),
            ),
            make(KmpSimulatedCollectInputsResult.KmpSimulatedCollectInputsResultTimeout),
        )
    }

    @Test
    fun `invalid parameters fail with the validator's message whatever the outcome`() {
        // The six inputs take indices 0 to 5, so the appended empty selection sits at index 6. It
        // is required, which shows that being required does not exempt it.
        val invalid = inputs + SelectionInput(emptyList(), required = true, toggles = emptyList())
        val expected =
            KmpCollectInputsResultFailure(
                KmpTerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "selection input at index 6 has no options",
                ),
            )
        // The same failure for both outcomes means the validator's verdict takes precedence over
        // the outcome. Its message becomes the exception message under READER_COMMUNICATION_ERROR.
        assertEquals(expected, make(succeeded(KmpSimulatedCollectInputsSkipBehavior.NONE), invalid))
        assertEquals(expected, make(KmpSimulatedCollectInputsResult.KmpSimulatedCollectInputsResultTimeout, invalid))
    }
}
