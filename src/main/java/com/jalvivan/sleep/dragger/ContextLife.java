/*
 * Defines a qualifier annotation whose string value tells apart bindings of the same type;
 * AppComponent marks getContext with ContextLife("Application"), which equals the default.
 */
package com.jalvivan.sleep.dragger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * ================================================
 * 描    述：Application的生命周期
 * ================================================
 */
@Qualifier//限定描述符注解,自定义的注解使用@Qualifier注解修饰了,这就是一种新的依赖注入的注解类
@Documented//说明该注解将被包含在javadoc中
@Retention(RetentionPolicy.RUNTIME)//用来修饰自定义注解，指示该Annotation可以保留多久(范围),可以选RUNTIME的注解，这样才能被自定义拦截拿到
public @interface ContextLife {
    /**
     * The value is part of the qualifier, so a binding marked with a different string would not
     * match one marked with the default.
     */
    String value() default "Application";
}
