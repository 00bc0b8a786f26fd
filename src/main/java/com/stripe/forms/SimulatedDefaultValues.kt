package com.stripe.forms

import com.stripe.kmpcore.jackrabbitclient.models.SelectionInput

// Fixed values that a simulated reader reports for inputs that are not skipped.
internal const val OptionalEmailDefaultValue = "customer@example.com"
internal const val OptionalNumericDefaultValue = "1234567890"
internal const val OptionalPhoneDefaultValue = "+15555550100"
internal const val OptionalTextDefaultValue = "Sample text"
internal const val OptionalSignatureDefaultValue = DefaultSimulatedReaderResultMaker.PREDEFINED_SVG

/**
 * The simulated choice for a selection: the first option it offers.
 */
internal fun selectionDefaultValue(input: SelectionInput): String = input.options.first()

/**
 * All the options a selection offers, in order, joined with ", ".
 */
internal fun selectionOptionsValue(input: SelectionInput): String = input.options.joinToString()
