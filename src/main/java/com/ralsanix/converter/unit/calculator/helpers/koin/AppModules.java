/*
 * Builds, once at class load, the fixed list of three Koin modules in the order utils, managers,
 * firebase. The manager module is fetched first but placed second.
 */
package com.ralsanix.converter.unit.calculator.helpers.koin;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public abstract class AppModules {
    public static final List<Module> modules;

    static {
        Module[] moduleArray = new Module[3];
        Module managerModule = KoinModulesKt.getManagerModules();
        moduleArray[0] = KoinModulesKt.getUtilsModules();
        moduleArray[1] = managerModule;
        moduleArray[2] = KoinModulesKt.getFirebaseModule();
        modules = CollectionsKt.listOf(moduleArray);
    }
}
