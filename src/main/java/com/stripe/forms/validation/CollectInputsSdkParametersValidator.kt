/*
 * Defines the check that collect-inputs parameters go through before use: validateKmpParameters
 * returns either the CollectInputsParametersValid object or a
 * CollectInputsParametersInvalidParameter that carries a failure message.
 */
package com.stripe.forms.validation

import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters

/**
 * Checks collect-inputs parameters before any input is collected.
 */
interface CollectInputsSdkParametersValidator {
    fun validateKmpParameters(
        kmpCollectInputsParameters: KmpCollectInputsParameters,
    ): CollectInputsParametersValidationResult
}

sealed interface CollectInputsParametersValidationResult

data object CollectInputsParametersValid : CollectInputsParametersValidationResult

data class CollectInputsParametersInvalidParameter(
    val failureMessage: String,
) : CollectInputsParametersValidationResult
