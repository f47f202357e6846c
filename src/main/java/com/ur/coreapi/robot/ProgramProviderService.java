/*
 * ProgramRepository concatenates the lists from every registered provider of this service.
 */
package com.ur.coreapi.robot;

import java.util.List;

public interface ProgramProviderService {

    public List<Program> getPrograms();
}
