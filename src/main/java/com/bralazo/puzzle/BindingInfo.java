/*
 * Empty marker class whose only content is the data binding build-info annotation.
 */
package com.bralazo.puzzle;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo
{
}
