/*
 * Empty abstract base that makes every subclass Serializable.
 */
package com.solnovo.app.model;

import java.io.Serializable;

public abstract class BaseModel implements Serializable
{

}
