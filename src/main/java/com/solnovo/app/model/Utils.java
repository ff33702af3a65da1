/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.solnovo.app.model;

public final class Utils
{
}
