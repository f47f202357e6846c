/*
 * Checks that the activator, started against a running Felix framework's own context, registers a
 * program repository that gathers the programs of every registered provider service, and that
 * stopping the activator removes the repository. Providers are added step by step and the program
 * count is checked after each: none, then three from two providers, then four once two providers
 * that unregister each other are added.
 */
package com.ur.coreapi.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

import com.ur.coreapi.robot.Program;
import com.ur.coreapi.robot.ProgramProviderService;
import com.ur.coreapi.robot.ProgramRepository;

public class ActivatorTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Test
    public void registersRepositoryOfAllProvidersUntilStopped() throws Exception {
        // The framework cache goes in a per-test temporary folder, so runs do not share storage.
        Framework framework = new FrameworkFactory().newFramework(
                Collections.singletonMap(Constants.FRAMEWORK_STORAGE, storage.getRoot().getPath()));
        framework.start();
        try {
            BundleContext context = framework.getBundleContext();
            Activator activator = new Activator();
            activator.start(context);
            ProgramRepository repository = context.getService(context.getServiceReference(ProgramRepository.class));
            assertEquals(0, repository.getPrograms().size());

            // A proxy whose every call returns null; the test only counts programs, so their
            // behaviour is never needed.
            Program program = (Program) Proxy.newProxyInstance(Program.class.getClassLoader(),
                    new Class<?>[] {Program.class}, (proxy, method, args) -> null);
            ServiceRegistration<ProgramProviderService> first =
                    context.registerService(ProgramProviderService.class, () -> Arrays.asList(program, program), null);
            context.registerService(ProgramProviderService.class, () -> Arrays.asList(program), null);
            // Two plus one: lists from all providers are joined, and the same program listed twice
            // counts twice.
            assertEquals(3, repository.getPrograms().size());
            // No bundle still holds the provider after the lookup, so the repository releases each
            // service it gets.
            assertNull(first.getReference().getUsingBundles());

            // Each of these unregisters the other when asked: the one not asked is skipped.
            ServiceRegistration<?>[] pair = new ServiceRegistration<?>[2];
            for (int i = 0; i < 2; i++) {
                // Index of the partner: 0 pairs with 1 and 1 with 0.
                int other = 1 - i;
                pair[i] = context.registerService(ProgramProviderService.class, () -> {
                    pair[other].unregister();
                    return Arrays.asList(program);
                }, null);
            }
            // Three from before plus one: the pair contributes a single one-program list.
            assertEquals(4, repository.getPrograms().size());

            activator.stop(context);
            // Stopping the activator leaves no repository service registered.
            assertNull(context.getServiceReference(ProgramRepository.class));
        } finally {
            framework.stop();
            framework.waitForStop(0);
        }
    }
}
