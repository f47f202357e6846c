package com.ur.coreapi.robot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Collects programs from every ProgramProviderService currently registered in the OSGi framework.
 */
public final class ProgramRepository {

    private final BundleContext bundleContext;

    public ProgramRepository(BundleContext bundleContext) {
        this.bundleContext = bundleContext;
    }

    /**
     * Returns a new mutable list each call; empty when no provider is registered.
     */
    public List<Program> getPrograms() {

        List<Program> programs = new ArrayList<Program>();

        try {
            Collection<ServiceReference<ProgramProviderService>> serviceReferences;
            // A null filter matches all services of this class, so the InvalidSyntaxException
            // below cannot occur.
            serviceReferences = this.bundleContext.getServiceReferences(ProgramProviderService.class, null);

            for (ServiceReference<ProgramProviderService> ref : serviceReferences) {
                // getService returns null if the provider was unregistered after its reference
                // was fetched; such a provider is skipped. Each service got is released.
                ProgramProviderService programProvider = this.bundleContext.getService(ref);
                if (programProvider != null) {
                    try {
                        programs.addAll(programProvider.getPrograms());
                    } finally {
                        this.bundleContext.ungetService(ref);
                    }
                }
            }
        } catch (InvalidSyntaxException e) {
            //should never throw because here is no filter
        }

        return programs;
    }

}
