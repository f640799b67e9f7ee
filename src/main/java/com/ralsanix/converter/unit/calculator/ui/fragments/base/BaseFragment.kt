package com.ralsanix.converter.unit.calculator.ui.fragments.base

import android.app.Activity
import android.content.Context
import androidx.databinding.e_2
import androidx.fragment.app.Fragment
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity

abstract class BaseFragment: Fragment() {

     var binding : e_2?=null

    /**
     * Throws if read before binding is set; once read, the value stays even if binding changes.
     */
    private val globalContext : Context by lazy {
        binding!!.e.context
    }
    private val globalActivity : Activity by lazy {
        globalContext as Activity
    }
    val mainActivity : MainActivity by lazy {
        globalActivity as MainActivity
    }

}
