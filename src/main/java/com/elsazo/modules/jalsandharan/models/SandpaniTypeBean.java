package com.elsazo.modules.jalsandharan.models;

import java.io.Serializable;

/**
 * One element of JalsandharanPlanningBean's Sandpani_type__c list. No field of it is read.
 */
public class SandpaniTypeBean implements Serializable {
}
