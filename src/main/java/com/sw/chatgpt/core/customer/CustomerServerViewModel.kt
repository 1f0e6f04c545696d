package com.sw.chatgpt.core.customer

import com.sw.basiclib.base.mvvm.BaseViewModel

/**
 * View model of the customer service screen, which asks the backend nothing.
 */
class CustomerServerViewModel : BaseViewModel()
