package com.ralsanix.converter.unit.calculator.helpers.koin;

import java.util.List;

import providers.FirebaseProvider;

import koinmodules.KoinModule;

import koindsl.KoinModuleDsl;

public abstract class AppModules {
    public static final List modules;

    static {
        // List order follows the array indexes, utils, manager, firebase, not the order in which
        // the modules are built.
        KoinModule[] moduleArray = new KoinModule[3];
        KoinModule managerModule = KoinModuleDsl.module(KoinModulesKt$managerModules$1.INSTANCE);
        moduleArray[0] = KoinModuleDsl.module(KoinModulesKt$utilsModules$1.INSTANCE);
        moduleArray[1] = managerModule;
        moduleArray[2] = KoinModuleDsl.module(KoinModulesKt$firebaseModule$1.INSTANCE);
        modules = FirebaseProvider.listOf(moduleArray);
    }
}
