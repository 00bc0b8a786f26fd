/*
 * Scans the inputs for the first selection that offers no options and names its index in the
 * failure; every other input passes.
 */
package com.stripe.forms.validation

import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.SelectionInput

/**
 * Rejects a selection input that offers no option, since there would be nothing to choose.
 */
class DefaultCollectInputsSdkParametersValidator : CollectInputsSdkParametersValidator {
    /**
     * indexOfFirst gives -1 when nothing matches, so an empty input list is valid. For [text,
     * empty selection] the message names index 1.
     */
    override fun validateKmpParameters(
        kmpCollectInputsParameters: KmpCollectInputsParameters,
    ): CollectInputsParametersValidationResult =
        kmpCollectInputsParameters.inputs
            .indexOfFirst { it is SelectionInput && it.options.isEmpty() }
            .let { index ->
                if (index < 0) {
                    CollectInputsParametersValid
                } else {
                    CollectInputsParametersInvalidParameter("selection input at index $index has no options")
                }
            }
}
