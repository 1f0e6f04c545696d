package com.sw.chatgpt.core.emulator

import com.sw.basiclib.base.BaseActivity

/**
 * Where a login from a risky device (an emulator) ends up; it offers nothing.
 */
class EmulatorActivity : BaseActivity()
