// Stand-in for com.yeamy.sqlite's DsColumn: names the table column a field maps to.
package com.yeamy.sqlite.ds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DsColumn {
    String value();
}
