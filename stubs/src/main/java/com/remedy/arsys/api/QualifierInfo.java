package com.remedy.arsys.api;

/**
 * STAND-IN for the Remedy AR System Java API: a parsed qualification, as built by
 * Util.ARGetQualifier.
 */
public class QualifierInfo {
}
