/*
 * A testing view model whose repository is chosen by mode: 2 selects ItemSimilarRepository, and
 * any other value selects ExamSimilarRepository. setMode should be called before the repository is
 * used, because mode defaults to 0.
 */
package app.practice.similar.testing;

import app.practice.loading.PracticeRepository;
import app.practice.base.PracticeTestingViewModel;
import app.practice.similar.ExamSimilarRepository;
import app.practice.similar.ItemSimilarRepository;

public final class MockTestViewModel extends PracticeTestingViewModel<SimilarPractice> {
    public int mode;

    @Override
    public PracticeRepository<SimilarPractice> getRepository() {
        int i = this.mode;
        // For example, mode 1 and mode 0 both give ExamSimilarRepository, and only 2 gives
        // ItemSimilarRepository.
        if (i != 1) {
            return i != 2 ? ExamSimilarRepository.getInstance() : ItemSimilarRepository.getInstance();
        }
        return ExamSimilarRepository.getInstance();
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
