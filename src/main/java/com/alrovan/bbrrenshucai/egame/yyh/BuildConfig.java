package com.alrovan.bbrrenshucai.egame.yyh;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
