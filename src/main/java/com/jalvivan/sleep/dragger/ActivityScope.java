package com.jalvivan.sleep.dragger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 描    述：Activity范围注解
 * ================================================
 */
@Scope//这是javax提供的注解规范
@Retention(RetentionPolicy.RUNTIME)//用来修饰自定义注解，指示该Annotation可以保留多久(范围),可以选RUNTIME的注解，这样才能被自定义拦截拿到
public @interface ActivityScope {
}
