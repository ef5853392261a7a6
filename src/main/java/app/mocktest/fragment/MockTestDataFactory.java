/*
 * Specialises the practice-testing view model for mock exams by supplying the instance from
 * MockTestRepository.Companion.getInstance() as its repository of MockInfo data.
 */
package app.mocktest.fragment;

import app.practice.base.PracticeTestingViewModel;
import app.practice.loading.PracticeRepository;
import app.practice.mocktest.MockTestRepository;

public final class MockTestDataFactory extends PracticeTestingViewModel<MockInfo> {
    @Override
    public PracticeRepository<MockInfo> getRepository() {
        return MockTestRepository.Companion.getInstance();
    }
}
