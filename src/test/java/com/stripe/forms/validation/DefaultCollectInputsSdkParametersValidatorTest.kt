/*
 * Checks the default validator on small forms built from vararg inputs: an empty selection fails
 * at its index, a one-option selection passes, and a form with no inputs at all is valid.
 */
package com.stripe.forms.validation

import com.stripe.kmpcore.jackrabbitclient.models.Input
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.SelectionInput
import com.stripe.kmpcore.jackrabbitclient.models.TextInput
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DefaultCollectInputsSdkParametersValidatorTest {
    private val validator = DefaultCollectInputsSdkParametersValidator()

    private fun validate(vararg inputs: Input) =
        validator.validateKmpParameters(KmpCollectInputsParameters(inputs.toList()))

    @Test
    fun `a selection must offer at least one option`() {
        val text = TextInput(required = true, toggles = emptyList())
        // The text input takes index 0, so the empty selection is reported at index 1.
        assertEquals(
            CollectInputsParametersInvalidParameter("selection input at index 1 has no options"),
            validate(text, SelectionInput(emptyList(), required = false, toggles = emptyList())),
        )
        // A single option is enough to pass.
        assertEquals(
            CollectInputsParametersValid,
            validate(text, SelectionInput(listOf("only"), required = false, toggles = emptyList())),
        )
        // With no inputs, indexOfFirst finds nothing and returns -1, so the result is valid.
        assertEquals(CollectInputsParametersValid, validate())
    }
}
